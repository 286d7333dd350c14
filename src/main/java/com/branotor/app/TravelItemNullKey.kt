/*
 * Ignores its argument and returns null for every item, including null.
 */
package com.branotor.app

import kotlin.jvm.functions.b

object TravelItemNullKey : b<Any?, Nothing?> {
                    override fun invoke(item: Any?): Nothing? {
                        return null
                    }
                }
