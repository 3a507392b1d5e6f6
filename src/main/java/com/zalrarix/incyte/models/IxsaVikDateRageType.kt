/*
 * Lists the three date range choices: SIX, ALL and CUSTOM.
 */
package com.zalrarix.incyte.models

enum class IxsaVikDateRageType {
    SIX,
    ALL,
    CUSTOM
}
