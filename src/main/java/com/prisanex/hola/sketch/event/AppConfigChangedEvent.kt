/*
 * Carries the AppConfig key whose setting changed, for event subscribers.
 */
package com.prisanex.hola.sketch.event

import me.panpf.sketch.sample.AppConfig

class AppConfigChangedEvent(var key: AppConfig.Key)
