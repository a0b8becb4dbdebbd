package com.pelrotor.android.webagent;

import b.a.f.a.a_2;
import b.a.f.b.h;
import b.a.f.b.k;

import java.io.BufferedReader;
import java.io.IOException;

public final class LineSupplier extends h implements a_2 {
  public final k.a_2 holder;
  public final BufferedReader reader;

  @Override
  public final Object a() {
    try {
      // Stores the line in the holder and returns it. The value is null once the reader reaches
      // end of stream.
      return this.holder.a = this.reader.readLine();
    } catch (IOException e) {
      // The IOException reaches the caller unwrapped even though a() declares no checked
      // exception.
      throw sneakyThrow(e);
    }
  }

  public LineSupplier(k.a_2 holder, BufferedReader reader) {
    super(0);
    this.holder = holder;
    this.reader = reader;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
