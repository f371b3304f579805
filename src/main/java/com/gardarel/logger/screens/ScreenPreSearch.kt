package com.gardarel.logger.screens

/**
 * The pre-search questionnaire's steps: what is stored, where a vehicle is kept, and its size.
 */
object ScreenPreSearchCategory : Screen("pre search category", SearchScreenGroup)

object ScreenPreSearchExposure : Screen("pre search exposure", SearchScreenGroup)

object ScreenPreSearchVehicleSize : Screen("pre search vehicle size", SearchScreenGroup)
