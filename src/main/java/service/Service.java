package service;

/** A service of the app. */
public interface Service {
}
