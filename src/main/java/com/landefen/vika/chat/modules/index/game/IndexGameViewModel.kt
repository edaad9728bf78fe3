/*
 * An empty view model; the game activity uses its inherited requestRepository to fetch start data.
 */
package com.landefen.vika.chat.modules.index.game

import android.app.Application
import com.landefen.vika.chat.viewmodel.RepositoryViewModel

class IndexGameViewModel(application: Application) : RepositoryViewModel(application) {


}
