/*
 * Checks LeaderboardItem's Gson mapping both ways: toJson2 writes every field in constructor order
 * under the names shown, and JSON holding only userId and nickName parses to an item equal to one
 * built with defaults for the rest.
 */
package com.solnotor.mywellness.v2.data.user.local.leaderboard

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class LeaderboardItemTest {
    @Test
    fun writesSerializedNamesAndReadsMissingFieldsAsDefaults() {
        assertEquals(
            """{"pos":2,"userId":"u1","counter":1.5,"nickName":"Ann","picture":"p","gender":"f","counterStr":"1.5","unitOfMeasure":"km"}""",
            LeaderboardItem(2, "u1", 1.5, "Ann", "p", "f", "1.5", "km").toJson2()
        )
        assertEquals(
            LeaderboardItem(userId = "u1", nickName = "Ann"),
            Gson().fromJson("""{"userId":"u1","nickName":"Ann"}""", LeaderboardItem::class.java)
        )
    }
}
