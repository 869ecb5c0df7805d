package app.user.service;

/**
 * Declares no methods, so implementing it adds nothing to enforce.
 */
public interface LocalService {
    // Purpose of this interface is to provide common parent for services
    // that require service initialisation once configuration is available
}
