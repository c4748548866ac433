package app.contactform

import com.garrino.education.community.brinotec.BrinoTecViewModel as BrinoTecServiceListViewModel

internal class ServiceListFetchContinuation(
    private val viewModel: BrinoTecServiceListViewModel
) : suspend () -> List<String> {

    /** The second argument is the decompiled continuation slot; it carries nothing. */
    constructor(viewModel: BrinoTecServiceListViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(): List<String> {
        // Fetches again on every invoke; nothing is cached here.
        return viewModel.serviceListUseCase.repository.getServiceList()
    }

}
