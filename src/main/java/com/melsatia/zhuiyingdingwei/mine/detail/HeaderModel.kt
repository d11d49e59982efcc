package com.melsatia.zhuiyingdingwei.mine.detail

/**
 * The reply of singlePictureOss: the address of the uploaded image.
 */
class HeaderModel(val httpImgSrc: String?)
