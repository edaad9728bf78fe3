/*
 * Hilt-provided RepositoryViewModel with no members of its own, built from the Application.
 */
package com.landefen.vika.chat.viewmodel

import android.app.Application
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IndexVoiceItemViewModel @Inject constructor(app: Application) : RepositoryViewModel(app) {
}
