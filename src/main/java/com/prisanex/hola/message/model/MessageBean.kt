package com.prisanex.hola.message.model

/**
 * usrId：用户id
 * parentComment 父评论
 * img图片
 * userImg:用户对应图片
 */

data class MessageBean(val content:String,
                       val id:String,
                       val img:String,
                       val msgType:String,
                       val parentComment:String,
                       val parentId:String,//回复文本的id
                       val time:Long,
                       val userImg:String,
                       val userName:String,
                       val reason:String,
                       val usrId:Long)
