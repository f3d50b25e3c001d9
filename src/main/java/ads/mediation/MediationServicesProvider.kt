package ads.mediation

import com.ironsource.mediationsdk.services.MediationServices

// Creates a new MediationServices instance on every call
object MediationServicesProvider : () -> MediationServices {

    /**
     * Lets this object be passed wherever a () -> MediationServices factory is expected.
     */
    override fun invoke(): MediationServices {
        return MediationServices(null)
    }
}
