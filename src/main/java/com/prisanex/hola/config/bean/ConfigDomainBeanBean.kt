package com.prisanex.hola.config.bean

/**
 * data has no default, so every instance needs a ConfigDomainBeanInfo.
 */
data class ConfigDomainBeanBean(
    var code : Int = 0, 
    var msg : String = "", 
     var data : ConfigDomainBeanInfo,
)
