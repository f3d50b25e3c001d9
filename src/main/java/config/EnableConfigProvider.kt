package config

import com.norridor.data.model.EnableConfig

/**
 * The norridor module's feature switches. The app sets none, so each has its default (off).
 */
object EnableConfigProvider {
    fun getEnableConfig(): EnableConfig = EnableConfig()
}
