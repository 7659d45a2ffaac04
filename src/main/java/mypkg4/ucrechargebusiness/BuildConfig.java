package mypkg4.ucrechargebusiness;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
