/*
 * Holds one leaderboard row whose properties map to the JSON keys named in the SerializedName
 * annotations.
 */
package com.solnotor.mywellness.v2.data.user.local.leaderboard

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class LeaderboardItem(
    @SerializedName("pos") var pos: Int = -1,
    @SerializedName("userId") var userId: String = "",
    @SerializedName("counter") var counter: Double = 0.0,
    @SerializedName("nickName") var nickName: String = "",
    @SerializedName("picture") var picture: String = "",
    @SerializedName("gender") var gender: String = "",
    @SerializedName("counterStr") var counterStr: String = "",
    @SerializedName("unitOfMeasure") var unitOfMeasure: String = ""
) {
    /**
     * Builds a new Gson on each call and returns this row as JSON under those annotated keys.
     */
    fun toJson2(): String {
        return Gson().toJson(this)
    }
}
