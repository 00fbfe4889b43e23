/*
 * Carries a service URL, an integer jump type and a customer-service visibility flag parsed from
 * JSON.
 */
package com.quatetia.seeplusearn.data.model.remote.system

import com.google.gson.annotations.SerializedName

/**
 * An explicit JSON null still overrides these defaults.
 */
data class ComplaintConfig(
    @SerializedName("serviceUrl")
    val serviceUrl : String? = null,
    @SerializedName("jumpType")
    val jumpType : Int? = 0,
    @SerializedName("showCustomerService")
    val showCustomerService : Boolean? = false
)
