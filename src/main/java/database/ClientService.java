package database;

/** The service that instances of the database report changes through. */
public final class ClientService {
    public static int version = 1;
}
