/*
 * Holds one RemoteModel per screen slot. Gson fills it from a JSON object, binding each field to
 * the JSON key of the same name through SerializedName, and any key missing from the JSON leaves
 * its field at the default.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.remote_config

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.dallanor.data.RemoteModel

/**
 * Keep stops code shrinking from removing this class or its members, which Gson reaches only by
 * reflection. Because every constructor parameter has a default, Kotlin also emits a no-argument
 * constructor. Gson can use it to build an instance, leaving each field that the JSON does not
 * supply at RemoteModel("").
 */
@Keep
data class RemoteDataModel(
    @SerializedName("Language_Screen_Bottom") val Language_Screen_Bottom : RemoteModel = RemoteModel(""),
    @SerializedName("LocationAccess_Screen_Top") val LocationAccess_Screen_Top : RemoteModel = RemoteModel(""), //location allow top
    @SerializedName("Home_Screen_Top") val Home_Screen_Top : RemoteModel = RemoteModel(""),//home top
    @SerializedName("Home_Screen_Bottom") val Home_Screen_Bottom : RemoteModel = RemoteModel(""),//home bot
    @SerializedName("AllCams_Screen_Top") val AllCams_Screen_Top : RemoteModel = RemoteModel(""),
    @SerializedName("AllCams_Screen_Bottom") val AllCams_Screen_Bottom : RemoteModel = RemoteModel(""),
    @SerializedName("LiveCamera_Screen_Bottom") val LiveCamera_Screen_Bottom : RemoteModel = RemoteModel(""),
    @SerializedName("Favourite_Screen_Top") val Favourite_Screen_Top: RemoteModel = RemoteModel(""),
    @SerializedName("Category_Screen_Middle") val Category_Screen_Middle: RemoteModel = RemoteModel(""),
    @SerializedName("Recent_Screen_Top") val Recent_Screen_Top : RemoteModel = RemoteModel(""),

    @SerializedName("SevenWonders_Screen_Top") val SevenWonders_Screen_Top : RemoteModel = RemoteModel(""),
    @SerializedName("SevenWonders_Screen_Bottom") val SevenWonders_Screen_Bottom : RemoteModel = RemoteModel(""),
    @SerializedName("LevelMeter_Screen_Top") val LevelMeter_Screen_Top : RemoteModel = RemoteModel(""),
)
