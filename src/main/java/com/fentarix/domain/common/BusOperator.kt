/*
 * Enumerates the supported bus operators, each pairing a display name with a short lowercase code.
 * The code is the value that gets stored and looked up later. A fixed subset of the entries is
 * also exposed as a separate list.
 */
package com.fentarix.domain.common

enum class BusOperator(val displayName: String, val code: String) {

    GO_NORTH_EAST("Operator Alpha", "gonortheast"),
    OXFORD("Operator Bravo", "oxford"),
    GO_NORTH_WEST("Operator Charlie", "gonorthwest"),
    METROBUS("Operator Delta", "metrobus"),
    PLYMOUTH("Operator Echo", "plymouth"),
    CAROUSEL("Operator Foxtrot", "carousel"),
    BRIGHTON("Operator Golf", "brightonhove"),
    GO_EAST_ANGLIA("Operator Hotel", "eastangliabuses"),

    CORNWALL("Operator India", "cornwall"),

    C2R_BLUESTAR("Operator Juliett", "bluestar"),
    C2R_MORE("Operator Kilo", "more"),
    C2R_SALISBURY("Operator Lima", "salisburyreds"),
    C2R_SOUTHERN_VECTIS("Operator Mike", "southernvectis"),
    C2R_SWINDON("Operator November", "swindon"),
    C2R_UNIBUS("Operator Oscar", "unibus"),
    C2R_UNILINK("Operator Papa", "unilink");

    companion object {
        /**
         * Does a linear scan over every entry and returns null when no code matches, including for
         * an empty string. The comparison is exact and case-sensitive.
         */
        fun fromCode(code: String) = BusOperator.values().find { it.code == code }

        /**
         * Lists the seven C2R-prefixed entries in declaration order. The list is maintained by
         * hand, so a new C2R entry must also be added here.
         */
        val opcos = listOf(C2R_BLUESTAR, C2R_MORE, C2R_SALISBURY, C2R_SOUTHERN_VECTIS, C2R_SWINDON, C2R_UNIBUS, C2R_UNILINK)
    }
}
