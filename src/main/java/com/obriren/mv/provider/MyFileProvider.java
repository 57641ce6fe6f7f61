package com.obriren.mv.provider;

import j0.b_2;

public final class MyFileProvider extends b_2 {
}
