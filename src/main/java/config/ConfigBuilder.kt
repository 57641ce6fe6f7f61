/*
 * Holds the view-model factory that AppConfig.init copies; null until set.
 */
package config

import androidx.lifecycle.ViewModelProvider

class ConfigBuilder {
    var viewModelFactory: ViewModelProvider.Factory? = null
}
