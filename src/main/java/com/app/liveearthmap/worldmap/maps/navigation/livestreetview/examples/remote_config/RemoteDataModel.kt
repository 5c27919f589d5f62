package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.remote_config

import G5.b_2

import androidx.annotation.Keep

import com.dallanor.data.RemoteModel

@Keep
data class RemoteDataModel(
    @b_2("Language_Screen_Bottom") val Language_Screen_Bottom : RemoteModel = RemoteModel(""),
    @b_2("LocationAccess_Screen_Top") val LocationAccess_Screen_Top : RemoteModel = RemoteModel(""), //location allow top
    @b_2("Home_Screen_Top") val Home_Screen_Top : RemoteModel = RemoteModel(""),//home top
    @b_2("Home_Screen_Bottom") val Home_Screen_Bottom : RemoteModel = RemoteModel(""),//home bot
    @b_2("AllCams_Screen_Top") val AllCams_Screen_Top : RemoteModel = RemoteModel(""),
    @b_2("AllCams_Screen_Bottom") val AllCams_Screen_Bottom : RemoteModel = RemoteModel(""),
    @b_2("LiveCamera_Screen_Bottom") val LiveCamera_Screen_Bottom : RemoteModel = RemoteModel(""),
    @b_2("Favourite_Screen_Top") val Favourite_Screen_Top: RemoteModel = RemoteModel(""),
    @b_2("Category_Screen_Middle") val Category_Screen_Middle: RemoteModel = RemoteModel(""),
    @b_2("Recent_Screen_Top") val Recent_Screen_Top : RemoteModel = RemoteModel(""),

    @b_2("SevenWonders_Screen_Top") val SevenWonders_Screen_Top : RemoteModel = RemoteModel(""),
    @b_2("SevenWonders_Screen_Bottom") val SevenWonders_Screen_Bottom : RemoteModel = RemoteModel(""),
    @b_2("LevelMeter_Screen_Top") val LevelMeter_Screen_Top : RemoteModel = RemoteModel(""),
)
