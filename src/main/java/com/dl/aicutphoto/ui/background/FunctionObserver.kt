package com.dl.aicutphoto.ui.background

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer; equality follows the wrapped function
internal class FunctionObserver(private val function:(Any?)->Unit):Observer<Any?>,FunctionAdapter{
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two wrappers of the same function compare equal, so LiveData treats them as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    /**
     * Kept consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
