/*
 * Delegates every SearchApi call to one Retrofit proxy, created when the object initializes.
 */
package com.prisanex.hola.service

import com.prisanex.hola.utils.HttpHelp

object SearchSearvice:SearchApi by HttpHelp.retrofit.create(SearchApi::class.java)
