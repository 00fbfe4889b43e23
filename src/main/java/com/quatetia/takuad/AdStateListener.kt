package com.quatetia.takuad

/** Marks the listeners that the ad managers report an ad's states to. */
interface AdStateListener
