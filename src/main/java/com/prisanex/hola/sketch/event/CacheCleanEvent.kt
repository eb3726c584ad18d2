package com.prisanex.hola.sketch.event

/**
 * 清除缓存完成的事件
 */
class CacheCleanEvent
