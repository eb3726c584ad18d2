package com.prisanex.hola.config.bean

/**
 * data has no default, so every instance needs a ConfigDomainInfo.
 */
data class ConfigDomainResponse(
    var code : Int = 0, 
    var msg : String = "", 
     var data : ConfigDomainInfo,
)
