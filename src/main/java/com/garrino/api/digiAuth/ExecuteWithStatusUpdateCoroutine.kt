package com.garrino.api.digiAuth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

public suspend fun <T : Any> ExecuteWithStatusUpdateCoroutine(
   statusCallBack:  (DigiAuthViewModel.UiState<Any>) -> Unit,
   runner:suspend () -> T
){
    statusCallBack(DigiAuthViewModel.UiState.Loading())
    // If runner throws, Success is never sent and Loading stays the last status.
    val result = runner()
    statusCallBack(DigiAuthViewModel.UiState.Success(result))
}

/**
 * The same work as a coroutine body for launch(); the continuation is unused (always null from the
 * caller).
 */
public fun <T : Any> ExecuteWithStatusUpdateCoroutine(
    statusCallBack: (DigiAuthViewModel.UiState<Any>) -> Unit,
    runner: suspend () -> T,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = { ExecuteWithStatusUpdateCoroutine(statusCallBack, runner) }
