/*
 * Parameterized over the listed names, one test per name. Each run loads the generated
 * <name>Binding class by reflection and calls its static inflate, so every bound view's id and
 * type is checked against its layout. The theme wrapper supplies AppTheme's attributes to layouts
 * that reference them.
 */
package com.quatetia.seeplusearn.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.quatetia.seeplusearn.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.InvocationTargetException

/**
 * Inflates every binding's layout through the binding's own inflate: its bind throws on a missing
 * id, and a view of the wrong type fails the cast.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BindingLayoutsTest(private val name: String) {

    companion object {
        /**
         * The names form one whitespace-separated block. Trimming and splitting on whitespace runs
         * gives one Array<Any> per name, the row the runner passes to the constructor, and "{0}"
         * names each test after its binding.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings() = """
            ActivityAllRecord ActivityCollect ActivityDlnaCast ActivityDramaPlay
            ActivityVideoPlayDetails ActivityVideoSelect ActivityWebview ActivityYoung Appointment
            BigTreasure2 BigTreasure CoinDoubleDialog DialogEdit DialogIntroduction DialogLaunchGift
            DialogLaunchPrivateGuide DialogLaunchSignIn DialogLoading DialogUnlock DialogUnlockSearch
            DialogUnlockSpecialTag DialogVideoTip2 DialogVideoUnlock DownloadReminder ErrorNotice
            FragmentTaohaopian FragmentVideo FragmentVideoLabel FragmentWangzhuan IsbIndicator
            ItemAllRecord ItemCollect RocketVpnDialog SearchLock SearchNoResult SecondDialog
            SensitiveDialog SmallTreasure TabVideoItem ThirdDialog ToupingDialog TreasureFloat
            UnlockDialog UnlockDialogEnd ViewDramaPlayController ViewPlayController VpnDialog VpnTab
            CoinSignDialog ItemWangzhuanRedPackage ItemWangzhuanTask RedPacketRuleDialog
        """.trim().split(Regex("\\s+")).map { arrayOf<Any>(it) }
    }

    @Test
    fun inflatesWithEveryBoundView() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val type = Class.forName("com.quatetia.seeplusearn.databinding.${name}Binding")
        val binding = try {
            // Bindings of <merge> layouts have only inflate(inflater, parent), since merge content
            // must attach to a parent. The others take inflate(inflater, parent, attachToParent).
            val merge = type.methods.none { it.name == "inflate" && it.parameterCount == 3 }
            if (merge) {
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(context))
            } else {
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, null, false)
            }
        } catch (e: InvocationTargetException) {
            // Reflection wraps the binding's own exception. Rethrowing the target makes the test
            // fail with the real missing-id or cast error.
            throw e.targetException
        } as ViewBinding
        assertNotNull(binding.root)
    }
}
