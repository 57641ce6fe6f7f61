package com.obriren.mv.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.UiMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    val uiChange = UIChange()

    /**
     * Runs the block in viewModelScope. With isShowDialog the loading dialog is asked for before
     * the block and dismissed after it; a failure's message goes to toastEvent.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit, isShowDialog: Boolean = true) {
        viewModelScope.launch {
            try {
                if (isShowDialog) {
                    uiChange.showLoadingEvent.postValue("")
                }
                block()
            } catch (e: Throwable) {
                uiChange.toastEvent.postValue(e.message ?: e.toString())
            } finally {
                if (isShowDialog) {
                    uiChange.dismissLoadingEvent.postValue(null)
                }
            }
        }
    }

    class UIChange {
        val showLoadingEvent = MutableLiveData<String>()
        val dismissLoadingEvent = MutableLiveData<Void>()
        val toastEvent = MutableLiveData<String>()
        val messageEvent = MutableLiveData<UiMessage>()
    }
}
