/*
 * App-wide settings in a singleton; init copies only the builder's view-model factory into it.
 */
package config

import androidx.lifecycle.ViewModelProvider

object AppConfig {
    var key: String = ""
    var baseUrl: String = ""
    var debug: Boolean = false
    var toolbarColor: String = ""
    var viewModelFactory: ViewModelProvider.Factory? = null

    fun init(builder: ConfigBuilder) {
        viewModelFactory = builder.viewModelFactory
    }
}
