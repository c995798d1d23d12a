/*
 * Caches one repository per class, creating it on first request through its no-argument
 * constructor. The method is synchronized, so concurrent first calls for a class build just one
 * instance.
 */
package com.ce.applock.network.repositories;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one instance of each repository class.
 */
public class RepositoryFactory {

    private static final Map<Class<?>, Object> repositories = new HashMap<>();

    public static synchronized <T> T getRepoApi(Class<T> repositoryClass) {
        Object repository = repositories.get(repositoryClass);
        if (repository == null) {
            try {
                repository = repositoryClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                // Reflection failures become unchecked, and nothing is cached, so the next call
                // tries again.
                throw new IllegalArgumentException(e);
            }
            repositories.put(repositoryClass, repository);
        }
        return repositoryClass.cast(repository);
    }
}
