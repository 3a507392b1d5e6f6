package com.zalrarix.incyte.models
