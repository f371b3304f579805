/*
 * Turns each screen, in order, into an Epoxy model. An InitialScreen becomes a PersonaInitialModel
 * whose click runs the screen's clickAction, and a SuccessScreen becomes a PersonaSuccessModel;
 * null data builds nothing.
 */
package com.gardarel.profile.edit.flow.steps.govtid

import com.airbnb.epoxy.TypedEpoxyController
import persona.PersonaInitialModel
import persona.PersonaSuccessModel

internal class ProfileGovtIdController : TypedEpoxyController<List<ProfileGovtIdScreen>>() {

    override fun buildModels(data: List<ProfileGovtIdScreen>?) {
        data?.forEach { screen ->
            when (screen) {
                is ProfileGovtIdScreen.InitialScreen -> {
                    val model = PersonaInitialModel { screen.clickAction() }
                    // A fixed id makes Epoxy treat the rebuilt model as the same item.
                    model.id("InitialState")
                    add(model)
                }
                is ProfileGovtIdScreen.SuccessScreen -> {
                    val model = PersonaSuccessModel()
                    model.id("SuccessState")
                    add(model)
                }
            }
        }
    }
}
