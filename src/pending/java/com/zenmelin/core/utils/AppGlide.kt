package com.zenmelin.core.utils

import f.c.a.p.a

/**
 * Extends a without overrides, so all behaviour comes from the base class.
 */
class AppGlide: a()
