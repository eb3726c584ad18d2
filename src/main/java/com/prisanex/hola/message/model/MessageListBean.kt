package com.prisanex.hola.message.model

/**
 * totalRecords 总数量
 * lastMsgTime 为最后一条信息时间
 */
data class MessageListBean(val dataList:List<MessageBean>,val lastMsgTime:Long,val totalRecords:Int)
