package com.garrino.api.digiAuth

public suspend fun <T : Any> ExecuteWithStatusUpdateCoroutine(
   statusCallBack:  (DigiAuthViewModel.UiState<Any>) -> Unit,
   runner:suspend () -> T
){
    statusCallBack(DigiAuthViewModel.UiState.Loading())
    // If runner throws, Success is never sent and Loading stays the last status.
    val result = runner()
    statusCallBack(DigiAuthViewModel.UiState.Success(result))
}
