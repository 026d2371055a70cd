package com.galrodex.model.bean

import java.io.Serializable

class CircleV4 : Serializable
