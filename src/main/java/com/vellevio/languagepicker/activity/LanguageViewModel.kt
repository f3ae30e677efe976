/*
 * Holds the language list, loaded once when the view model is created, and the selected row index,
 * which starts at 0. Both outlive activity recreation.
 */
package com.vellevio.languagepicker.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.vellevio.languagepicker.model.LanguageModel
import com.vellevio.languagepicker.utils.LanguageUtils

class LanguageViewModel(application: Application) : AndroidViewModel(application) {

    private val languages: MutableLiveData<List<LanguageModel>> = MutableLiveData()

    private var selectedPos: Int = 0

    init {
        // The value is set synchronously, so an observer gets the list as soon as it subscribes.
        languages.value = LanguageUtils.getLanguages(application)
    }

    fun getSelectedPos(): Int {
        return selectedPos
    }

    fun setSelectedPos(value: Int) {
        this.selectedPos = value
    }

    fun getLanguages(): MutableLiveData<List<LanguageModel>> {
        return languages
    }
}
