/*
 * Joins Handler2 and Service into one interface type, adding no members of its own.
 */
package app.api;

import service.Service;

public interface CombinedApi extends Handler2, Service
{

}
