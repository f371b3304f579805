package com.gardarel.logger.screens

object ScreenMyListingsTab :
    Screen(
        screenName = "my listings tab",
        screenGroup = ListingsScreenGroup
    )
