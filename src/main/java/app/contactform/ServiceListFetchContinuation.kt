package app.contactform

import com.garrino.education.community.brinotec.BrinoTecServiceListViewModel

internal class ServiceListFetchContinuation(
    private val viewModel: BrinoTecServiceListViewModel
) : suspend () -> List<String> {

    override suspend fun invoke(): List<String> {
        // Fetches again on every invoke; nothing is cached here.
        return viewModel.serviceListUseCase.repository.getServiceList()
    }

}
