/*
 * Key function that ignores its item and always returns null.
 */
package com.branotor.app

import kotlin.jvm.functions.Function1

object ReportsItemsDefaultKey : Function1<Any?, Nothing?> {
    override operator fun invoke(item: Any?): Nothing? = null
}
