package com.prisanex.hola.sketch.event

/**
 * 抽屉菜单被打开了
 */
class DrawerOpenedEvent
