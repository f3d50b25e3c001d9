/*
 * Collects lowercase text clues for a view, namely the visible text of its siblings and keywords
 * from its hint, tag, content description and resource entry name, and tests whether any indicator
 * matches any keyword. Every method first asks CrashShieldHandler whether its owner is flagged and
 * returns null or false if so; any throwable goes to handleThrowable, and the method then returns
 * that same value.
 */
package app.viewscan

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import crashshield.CrashShieldHandler
import fq.p_2
import java.util.Locale
import viewhierarchy.ViewHierarchy

class ViewHierarchyScanner {

    companion object {
        /**
         * This shared scanner does the recursive text collection for the companion methods and is
         * the crash-shield key inside matchIndicators.
         */
        val instance = ViewHierarchyScanner()

        fun collectChildTexts(view: View?): ArrayList<String>? {
            if (CrashShieldHandler.isObjectCrashing(ViewHierarchyScanner::class.java)) {
                return null
            }
            try {
                val childTexts = ArrayList<String>()

                val parentView = ViewHierarchy.getParentOfView(view)

                // The siblings are the parent's children minus the view itself; with no parent,
                // the result is an empty list.
                parentView?.let {
                    ViewHierarchy.getChildrenOfView(it).forEach { child ->
                        if (view != child) {
                            childTexts.addAll(instance.collectViewText(child)!!)
                        }
                    }
                }
                return childTexts
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(ViewHierarchyScanner::class.java, e)
            }
            return null
        }

        fun collectKeywords(view: View?): ArrayList<String>? {
            if (CrashShieldHandler.isObjectCrashing(ViewHierarchyScanner::class.java)) {
                return null
            }
            try {
                val keywords = ArrayList<String>()
                keywords.add(ViewHierarchy.getHintOfView(view))
                view!!.tag?.let { keywords.add(it.toString()) }
                view.contentDescription?.let { keywords.add(it.toString()) }
                try {
                    if (view.id != -1) {
                        val viewName = view.resources.getResourceName(view.id)
                        // For a name such as pkg:id/submit_button, the split gives two parts and
                        // submit_button is kept; a name with no slash or with several slashes is
                        // dropped.
                        val resourceName = viewName.split("/".toRegex()).toTypedArray()
                        if (resourceName.size == 2) {
                            keywords.add(resourceName[1])
                        }
                    }
                } catch (e: Resources.NotFoundException) {
                    // We expect this error
                }
                val lowerCaseKeywords = ArrayList<String>()
                for (keyword in keywords) {
                    // Empty keywords are dropped, and so are keywords longer than 100 characters;
                    // a keyword of exactly 100 characters is kept, while collectViewText requires
                    // text shorter than 100.
                    if (keyword.isNotEmpty() && keyword.length <= 100) {
                        lowerCaseKeywords.add(keyword.lowercase(Locale.getDefault()))
                    }
                }
                return lowerCaseKeywords
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(ViewHierarchyScanner::class.java, e)
            }
            return null
        }

        fun matchIndicators(indicators: ArrayList<String>, keywords: ArrayList<String>): Boolean {
            if (CrashShieldHandler.isObjectCrashing(ViewHierarchyScanner::class.java)) {
                return false
            }
            try {
                for (indicator in indicators) {
                    // While the shared instance is flagged, each indicator is skipped; an error
                    // inside one indicator's loop is reported against the instance, and the scan
                    // goes on to the next indicator.
                    if (CrashShieldHandler.isObjectCrashing(instance)) continue
                    try {
                        for (keyword in keywords) {
                            // The method returns at the first indicator and keyword pair for which
                            // p_2.K0 returns true.
                            if (p_2.K0(indicator, keyword)) return true
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(instance, e)
                    }
                }
                return false
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(ViewHierarchyScanner::class.java, e)
            }
            return false
        }
    }

    fun collectViewText(view: View?): ArrayList<String>? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            val childTexts = ArrayList<String>()

            // EditText is checked before TextView because it is a TextView subclass, so editable
            // fields always give an empty list.
            if (view is EditText) {
                return childTexts
            }

            if (view is TextView) {
                val currentText = view.text.toString()
                // Only text of 1 to 99 characters is kept.
                if (currentText.isNotEmpty() && currentText.length < 100) {
                    childTexts.add(currentText.lowercase(Locale.getDefault()))
                }
                return childTexts
            }

            // Any other view recurses into its children, so a container yields the texts of the
            // TextViews below it, in the order getChildrenOfView returns them.
            ViewHierarchy.getChildrenOfView(view).forEach { child ->
                childTexts.addAll(collectViewText(child)!!)
            }
            return childTexts
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(this, e)
        }
        return null
    }
}
