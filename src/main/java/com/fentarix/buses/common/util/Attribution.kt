package com.fentarix.buses.common.util

import android.net.Uri

data class Attribution(
        val name: String,
        val url: Uri,
        val copyright: String,
        val license: License
)
