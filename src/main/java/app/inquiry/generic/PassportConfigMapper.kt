/*
 * Builds a PassportConfig from step details by copying nine values field for field. If any one of
 * them is missing, the whole conversion returns null rather than a partial config.
 */
package app.inquiry.generic

import app.governmentid.StepWorkflow
import nfcreader.PassportConfig

object PassportConfigMapper {

    // Returns null unless every value is present
    @JvmStatic
    fun toPassportConfig(details: StepWorkflow.StepProps.Details): PassportConfig? {
        // Each elvis returns null at the first null field, checked in this order, so later fields
        // are never read. For example, a null sodData ends the call before dg2Data is looked at.
        val version = details.version ?: return null
        val aaSig = details.aaSignature ?: return null
        val passiveAuth = details.passiveAuthSignature ?: return null
        val sodData = details.sodData ?: return null
        val dg2 = details.dg2Data ?: return null
        val dg15 = details.dg15Data ?: return null
        val sig = details.signature ?: return null
        val pub = details.publicKey ?: return null
        val priv = details.privateKey ?: return null

        return PassportConfig(
            version = version,
            aaSignature = aaSig,
            passiveAuthSignature = passiveAuth,
            sodData = sodData,
            dg2Data = dg2,
            dg15Data = dg15,
            signature = sig,
            publicKey = pub,
            privateKey = priv
        )
    }
}
