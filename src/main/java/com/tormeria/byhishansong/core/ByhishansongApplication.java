/*
 * Starts the Spring Boot application; as the @SpringBootApplication class, it has its package and
 * subpackages scanned for the services.
 */
package com.tormeria.byhishansong.core;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ByhishansongApplication {
    public static void main(String[] args) {
        SpringApplication.run(ByhishansongApplication.class, args);
    }
}
