package com.prisanex.hola.sketch.event

/**
 * 关闭 Drawer 事件
 */
class CloseDrawerEvent
