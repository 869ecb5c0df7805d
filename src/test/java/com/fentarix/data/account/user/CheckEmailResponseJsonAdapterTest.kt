package com.fentarix.data.account.user

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CheckEmailResponseJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(CheckEmailResponse::class.java)

    @Test
    fun readsTheServerResponseWithItsRecipient() {
        val response = adapter.fromJson(
            """{"success":true,"statusCode":200,"extra":1,
               "data":{"userId":7,"firstName":"Ann","lastName":"Lee","email":"ann@example.org"}}""")!!
        assertEquals(true, response.success)
        assertEquals(200, response.statusCode)
        assertEquals("ann@example.org", response.data!!.email)
        assertNull(response.errors)
    }

    @Test(expected = JsonDataException::class)
    fun rejectsAResponseWithoutSuccess() {
        adapter.fromJson("""{"statusCode":404}""")
    }
}
