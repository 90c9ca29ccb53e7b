package com.ixtanex.types.network
