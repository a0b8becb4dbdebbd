package com.pelrotor.android.webagent;

import java.io.BufferedReader;
import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class LineSupplier extends Lambda<String> implements Function0<String> {
  public final Ref.ObjectRef<String> holder;
  public final BufferedReader reader;

  @Override
  public final String invoke() {
    try {
      // Stores the line in the holder and returns it. The value is null once the reader reaches
      // end of stream.
      return this.holder.element = this.reader.readLine();
    } catch (IOException e) {
      // The IOException reaches the caller unwrapped even though invoke() declares no checked
      // exception.
      throw sneakyThrow(e);
    }
  }

  public LineSupplier(Ref.ObjectRef<String> holder, BufferedReader reader) {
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
